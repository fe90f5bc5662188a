// Part of the play-services-ads stand-in (not served): the placeholder ad that a fill shows, a
// solid yellow box with dark words, and the plain full-screen window of interstitial and
// rewarded ads, which a "Close" button dismisses.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

internal fun placeholderView(context: Context, text: String) = TextView(context).apply {
    this.text = text
    gravity = Gravity.CENTER
    setBackgroundColor(Color.rgb(255, 224, 130))
    setTextColor(Color.rgb(33, 33, 33))
}

/** Shows the full-screen placeholder: shown and impression at once, [onShown], dismissed on close. */
internal fun showFullScreen(activity: Activity, text: String, callback: FullScreenContentCallback?, onShown: () -> Unit) {
    val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val content = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
    content.addView(placeholderView(activity, text), LinearLayout.LayoutParams(-1, 0, 1f))
    content.addView(Button(activity).apply { this.text = "Close"; setOnClickListener { dialog.dismiss() } })
    dialog.setContentView(content)
    dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
    dialog.show()
    callback?.onAdShowedFullScreenContent()
    callback?.onAdImpression()
    onShown()
}
