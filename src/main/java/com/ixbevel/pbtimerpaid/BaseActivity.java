/*
 * Shared parent of the app's screens: it builds the options menu, routes its settings and about
 * entries, finishes the screen on the up arrow, and loads an ad whenever a layout has an ad view.
 * Subclasses only call setContentView with their layout and inherit the rest.
 */
package com.ixbevel.pbtimerpaid;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ixbevel.pbtimer.R;
import com.ixbevel.timer.util.AdDeviceIds;
import com.ixbevel.timer.util.AdLoadedListener;

@SuppressLint("Registered")
public class BaseActivity extends SherlockFragmentActivity {
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getSupportMenuInflater();
    inflater.inflate(R.menu.main, menu);
    return true;
  }
  
  @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
      // Each entry skips launching when this screen is already the target, because the comparison
      // uses the exact runtime class name; in that case the break falls through to return false.
      switch (item.getItemId()) {
          case R.id.menu_settings:
        	  if ( !getClass().getName().equals(SettingsActivity.class.getName()) ) {
                  startActivity(new Intent(getApplicationContext(), SettingsActivity.class));
                  return true;
            }
             break;
          case R.id.menu_about:
        	  if ( !getClass().getName().equals(InfoActivity.class.getName()) ) {
        		  startActivity(new Intent(getApplicationContext(), InfoActivity.class));
                  return true;
              }
             break;
          default:
        	  return super.onMenuItemSelected(featureId, item);
      }
     return false;
    }
  
  
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
          // Finishing returns to the previous screen in the stack; this pairs with
          // setDisplayHomeAsUpEnabled in the subclasses.
          finish();
          return true;
      }
      return super.onOptionsItemSelected(item);
  }
  
  @Override
  public void setContentView(int resourceId) {
    // The layout must be set before the lookup, so the ad view is found in the new layout; layouts
    // without one skip the ad entirely.
    super.setContentView(resourceId);
    View theAd = findViewById(R.id.adView);
    if (theAd != null) {
      final AdView adView = (AdView) theAd;
      // The ad stays hidden from here until AdLoadedListener, which is given this view, reacts to
      // the load; the request accepts the emulator and every id in AdDeviceIds as test devices.
      adView.setVisibility(View.GONE);

        if (adView != null) {
          // Initiate ad request
          AdRequest.Builder adRequestBuilder = new AdRequest.Builder();

          // Default test device ID
          adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
          for (String testDevice : AdDeviceIds.adTestDeviceIds) {
            adRequestBuilder.addTestDevice(testDevice);
          }

          AdRequest publisherRequest = adRequestBuilder.build();
          // Try to load the publisher request into the ad view
          adView.loadAd(publisherRequest);

          // Trigger ad entry when ad is loaded.
          adView.setAdListener(new AdLoadedListener(adView));
        }
      }
  }
}
