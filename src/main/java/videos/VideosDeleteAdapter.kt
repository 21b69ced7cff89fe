package videos

import o5.v_2
import o5.z_2

class VideosDeleteAdapter(__db: v_2) : z_2(__db) {
    /**
     * Removes every row; deleteAll takes this statement and hands it back.
     */
    public override fun b() = "DELETE FROM videos_table"
}
