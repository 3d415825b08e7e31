/*
 * Opens the address held in the companyWebsite string resource with an ACTION_VIEW intent, started
 * from the about screen that this listener holds.
 */
package com.ixbevel.pbtimerpaid;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixbevel.pbtimer.R;

final class CompanyLinkClickListener implements View.OnClickListener {
  final AboutActivity activity;

  CompanyLinkClickListener(AboutActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    String value = activity.getResources().getString(R.string.companyWebsite);
    Intent website = new Intent(Intent.ACTION_VIEW);

    website.setData(Uri.parse(value));
    activity.startActivity(website);
  }
}
