/*
 * Entry screen that decides where the app goes next. On first start, or whenever the stored flag
 * is still true, it shows an agreement dialog whose text has two tappable spans, and it leaves
 * routing to the dialog's callback. Otherwise it calls launchNextScreen, which checks the saved
 * token, the user's name and the IM RSA key in that order. It then starts the login screen, the
 * profile screen or the shell. Every path through launchNextScreen ends by finishing this
 * activity.
 */
package com.cyrovio

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

import androidx.camera.core.f0_2
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.r1

import com.cyrovio.base.base.WKBaseActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.ui.components.NormalClickableContent
import com.cyrovio.base.ui.components.NormalClickableContent.NormalClickableTypes
import com.cyrovio.droid.R
import com.cyrovio.droid.databinding.ActivityMainBinding
import com.cyrovio.imsdk.WKIM
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.login.ui.WKLoginComposeActivity

import app.channel.ChannelClickData
import app.chat.util.PopupHolder
import app.ui.ColoredLinkSpan
import router.ChatRouter

@StabilityInferred(parameters = 0)
class MainActivity : WKBaseActivity<ActivityMainBinding>() {
    @Override
    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(getLayoutInflater())
    }

    @Override
    override fun initView() {
        super.initView()
        // The default is true, so a fresh install with no saved preference always sees the dialog
        // first.
        val isShowAgreementDialog: Boolean =
            AppConfigStore.getInstance().prefs.getBoolean("show_agreement_dialog", true)
        if (isShowAgreementDialog) {
            val description: String = getString(R.string.dialog_content)
            val style = SpannableStringBuilder()

            style.append(description)

            // The link covers exactly six characters from where the label starts, so a label found
            // at index 10 is linked over 10 to 16, end exclusive, whatever the label's real
            // length.
            val startIndex1: Int = description.indexOf(getString(R.string.main_user_agreement))
            style.setSpan(
                ColoredLinkSpan(
                    true, c2.b_2.a(this, R.color.blue), NormalClickableContent(
                        NormalClickableTypes.Other, ""
                    ), androidx.profileinstaller.c_2(this, 19)
                ), startIndex1, startIndex1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The same fixed six-character width applies to the privacy label's span.
            val startIndex2: Int = description.indexOf(getString(R.string.main_privacy_policy))
            style.setSpan(
                ColoredLinkSpan(
                    true, c2.b_2.a(this, R.color.blue), NormalClickableContent(
                        NormalClickableTypes.Other, ""
                    ), r1(this, 18)
                ), startIndex2, startIndex2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            PopupHolder.instance.showDialog(
                this,
                getString(R.string.dialog_title),
                style,
                false,
                getString(R.string.disagree),
                getString(R.string.agree),
                0,
                f0_2(this, 25)
            )
            // Returning here keeps launchNextScreen from running while the dialog is showing.
            return
        }
        launchNextScreen()
    }

    fun launchNextScreen() {
        // A saved token is checked first; without one the user goes straight to login, and the
        // name and key are never looked at.
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            if (TextUtils.isEmpty(AppConfig.getUserInfo().name)) {
                startActivity(Intent(this, PerfectUserInfoComposeActivity::class.java))
            } else {
                // An empty RSA public key from the IM command manager sends a logged-in user back
                // to login, passing the caller's "from" extra along with a default of 0.
                val publicKey: String = WKIM.getInstance().getCMDManager().getRSAPublicKey()
                if (TextUtils.isEmpty(publicKey)) {
                    val intent = Intent(this, WKLoginComposeActivity::class.java)
                    intent.putExtra("from", getIntent().getIntExtra("from", 0))
                    startActivity(intent)
                } else {
                    startActivity(Intent(this, L8ShellActivity::class.java))
                    // A tapped push notification starts this screen with its payload's fields as
                    // extras; one naming a chat opens that chat over the shell.
                    val channelId = getIntent().getStringExtra("channel_id")
                    if (!TextUtils.isEmpty(channelId)) {
                        // A missing or unparseable channel_type, such as "abc" or "300", which is
                        // outside the Byte range, falls back to type 1.
                        val channelType = getIntent().getStringExtra("channel_type")?.toByteOrNull() ?: 1
                        ChatRouter.instance.openChat(ChannelClickData(this, channelId!!, channelType, 0L, false))
                    }
                }
            }
        } else {
            val intent =Intent(this, WKLoginComposeActivity::class.java)
            intent.putExtra("from", getIntent().getIntExtra("from", 0))
            startActivity(intent)
        }
        // Finishing in every branch removes this routing screen from the back stack, so pressing
        // back never returns to it.
        finish()
    }
}
