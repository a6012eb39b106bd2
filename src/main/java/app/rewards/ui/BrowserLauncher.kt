package app.rewards.ui

import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.CATEGORY_BROWSABLE
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.webkit.URLUtil
import androidx.annotation.IdRes
import androidx.annotation.VisibleForTesting
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.dranero.android.rewards.exceptions.NoBrowserDetectedException
import app.rewards.R

object BrowserLauncher {

  /**
   * This is a helper method for finding browsers that support Chrome Custom Tabs.
   * If a package does not support Chrome Custom Tabs, it will still match the ACTION_VIEW
   * intent, but won't have a service that responds to Chrome Custom Tabs intents.
   */
  @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
  fun findCustomTabBrowsers(context: Context): List<ResolveInfo> {
    val pm: PackageManager = context.packageManager

    // Get default VIEW intent handler.
    val activityIntent = Intent()
        .setAction(ACTION_VIEW)
        .addCategory(CATEGORY_BROWSABLE)
        .setData(Uri.fromParts("https", "", null))

// Now we want to get all packages that handle the VIEW intent.
    val resolvedActivityList: List<ResolveInfo> =
        pm.queryIntentActivities(activityIntent, 0)

    val packagesSupportingCustomTabs: MutableList<ResolveInfo> = ArrayList()

    for (info in resolvedActivityList) {
      val serviceIntent = Intent()
      serviceIntent
          .setAction("android.support.customtabs.action.CustomTabsService")
          .setPackage(info.activityInfo.packageName)
      // A package counts as a custom tab browser only if it also resolves the custom tabs service;
      // plain view handlers are skipped.
      val svcInfo = pm.resolveService(serviceIntent, 0)
      svcInfo?.run {
        packagesSupportingCustomTabs.add(info)
      }
    }
    return packagesSupportingCustomTabs
  }


  /**
   * Open given URL with Custom Tabs (if possible) or default view intent otherwise
   *
   * @throws NoBrowserDetectedException if no default Browser detected
   */
  @Throws(NoBrowserDetectedException::class)
  fun openUrl(context: Context?, url: String?, animations: Boolean) {
    // Only http and https URLs are accepted; null arguments or other schemes throw
    // IllegalArgumentException, not NoBrowserDetectedException.
    if (url == null || context == null || !URLUtil.isNetworkUrl(url)) {
      throw IllegalArgumentException()
    }
    val browsers = findCustomTabBrowsers(context);
    // offer custom tabs (chrome is the preferred over custom tab only browsers)
    if (browsers.isEmpty()) {
      val intent = Intent(ACTION_VIEW, Uri.parse(url))
      if (intent.resolveActivity(context.packageManager) != null) {
        context.startActivity(intent)
      } else {
        throw NoBrowserDetectedException()
      }
    } else {
      val customTabsIntentBuilder = CustomTabsIntent.Builder()
          .setShowTitle(true)
          .setToolbarColor(
              ContextCompat.getColor(context, R.color.toolbar_background_color)
          )
      if (!animations) {
        // Zero resource ids for both enter and exit animations replace the default transition with
        // none.
        customTabsIntentBuilder.setStartAnimations(context, 0, 0)
      }
      val customTabsIntent = customTabsIntentBuilder.build()
      val hasChrome = browsers.any { it.activityInfo.packageName == "com.android.chrome" }
      //prefer chrome
      if (hasChrome) {
        // Pinning the package makes Chrome open the tab even when other custom tab browsers are
        // installed.
        customTabsIntent.intent.setPackage("com.android.chrome")
      }
      customTabsIntent.launchUrl(context, Uri.parse(url))
    }
  }

  fun replaceFragment(
      fragmentManager: FragmentManager?,
      @IdRes container: Int?,
      fragment: Fragment,
      addToBackStack: Boolean = false) {

    // A null fragment manager or null container makes this a silent no-op.
    val transaction = fragmentManager?.beginTransaction()

    container?.let {
      transaction?.replace(
          it, fragment);
      if (addToBackStack) {
        transaction?.addToBackStack(null);
      }
      // commit is asynchronous, so the replacement is not visible on return.
      transaction?.commit();
    }
  }

}
