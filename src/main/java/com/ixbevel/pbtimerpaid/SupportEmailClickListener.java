/*
 * Starts an email app with the support address from resources as recipient, using ACTION_SENDTO
 * with a mailto URI so only apps that handle mailto links are offered.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixbevel.pbtimer.R;

final class SupportEmailClickListener implements View.OnClickListener {
  final AboutActivity activity;

  SupportEmailClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The address comes from a string resource, like the company website.
    String address = activity.getResources().getString(R.string.supportEmail);
    Intent email = new Intent(Intent.ACTION_SENDTO);

    email.setData(Uri.parse("mailto:" + address));
    activity.startActivity(email);
  }
}
