/*
 * Handles a click on an about screen according to the integer fixed at construction: 0 opens an
 * email composer to support, 1 opens the website, and any other value clears the User Messaging
 * Platform consent state and has the host activity request it again.
 */
package app.nordevo.support

import android.content.Intent
import android.net.Uri
import android.view.View
import com.google.android.ump.UserMessagingPlatform
import com.alvitia.nordevo.MainActivity
import com.alvitia.nordevo.ui.nordevo.AboutFragment

class AboutClickListener(private val fragment: AboutFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(view: View) {
        // Negative values and anything above 1 also reach the consent reset.
        when (action) {
            0 -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:") // Only email apps should handle this
                    putExtra(Intent.EXTRA_EMAIL, arrayOf("support@contact.example"))
                    putExtra(Intent.EXTRA_SUBJECT, "Nordevo Support Android")
                }
                // resolveActivity is null when no installed app handles the intent, so the click
                // is ignored rather than letting startActivity throw.
                if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(intent)
                }
            }
            1 -> {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.website.example")
                )
                if (intent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(intent)
                }
            }
            else -> {
                // Reset the stored consent state and ask for it again
                UserMessagingPlatform.getConsentInformation(fragment.activity)
                    .reset()
                (fragment.activity as MainActivity)
                    .updateConsentInfo(false)
            }
        }
    }
}
