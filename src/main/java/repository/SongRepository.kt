/*
 * Loads the bundled sound list from a text asset once, on first use, and turns each line into a
 * ZxModel with full addresses.
 */
package repository

import com.qiqak.slllwrxgz.gfoxndxln.R
import com.zenreria.zdzq.App
import com.zenreria.zdzq.entity.ZxModel

object SongRepository {

    /**
     * assets/sounds.txt, one `title|audio file|cover file` per line, in four blocks of ten: rain,
     * forest, waves, fire. Addresses are R.string.sound_base_url plus the file name.
     */
    private val soundList: List<ZxModel> by lazy {
        val app = App.getContext()
        val base = app.getString(R.string.sound_base_url)
        app.assets.open("sounds.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map {
                // A line with fewer than three fields throws here, and fields past the third are
                // ignored. Blank lines were already filtered out above.
                val (title, audio, cover) = it.split("|")
                ZxModel(title, base + audio, base + cover)
            }.toList()
        }
    }

    fun getSongs(): List<ZxModel>? = soundList
}
