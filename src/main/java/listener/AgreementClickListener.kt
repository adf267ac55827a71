package listener

import android.view.View
import androidx.fragment.app.Fragment

// SKELETON (issue 6 fills it in)
class AgreementClickListener(private val fragment: Fragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
    }
}
