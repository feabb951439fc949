/*
 * Base for fragments whose Nucleus presenter is of type P.
 */
package atom.pub.fragment

import nucleus.presenter.Presenter
import nucleus.view.NucleusFragment

abstract class AtomPubBaseFragment<P : Presenter<*>> : NucleusFragment<P>()
