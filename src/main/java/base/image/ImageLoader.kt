/*
 * Shows an image url in a Fresco view; a null view does nothing.
 */
package base.image

import com.facebook.drawee.view.SimpleDraweeView

object ImageLoader {
    fun load(url: String?, view: SimpleDraweeView?) {
        view?.setImageURI(url)
    }
}
