// Stands in for the image hosts that the local server's answers name (the football API's media host,
// the news site's uploads and the video feed's thumbnails): the answers name the server's own address
// instead, and a GET on an image's path gets a 64×64 PNG of one colour, a colour for each kind of image.
package localapi

import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

private val KINDS = mapOf(
    "/football/teams/" to 0x1E88E5, // club logo: blue
    "/football/leagues/" to 0x8E24AA, // league logo: purple
    "/football/players/" to 0x43A047, // player photo: green
    "/football/coachs/" to 0xFB8C00, // coach photo: orange
    "/flags/" to 0xE53935, // country flag: red
    "/wp-content/uploads/" to 0x00897B, // article image: teal
    "/og/m/" to 0x6D4C41, // video thumbnail: brown
)

/** The image that a GET on [target] fetches, or null when [target] names none. */
internal fun image(method: String, target: String): Reply? {
    if (method != "GET") return null
    val rgb = KINDS.entries.firstOrNull { target.startsWith(it.key) }?.value ?: return null
    val picture = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, 64, 64, IntArray(64 * 64) { rgb }, 0, 64) }
    val png = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
    return Reply(200, png, mapOf("Content-Type" to "image/png"))
}
