package b.a.l

import com.facebook.drawee.view.SimpleDraweeView

object a_2 {
    fun b(url: String?, view: SimpleDraweeView?) {
        view?.setImageURI(url)
    }
}
