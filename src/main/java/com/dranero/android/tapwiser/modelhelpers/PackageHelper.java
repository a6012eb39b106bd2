/*
 * Resolves packaging into display text and an image file name. getPackageImageUrl lowercases the
 * container name and looks it up in containerImages, whose keys mix fixed names with localized
 * resource strings; keg containers are keyed by the first word of the packaging name instead.
 * isValidImageUrl and getContainerDisplayName are separate checks on an item's URL and a
 * container's label.
 */
package com.dranero.android.tapwiser.modelhelpers;

import android.util.Patterns;

import com.dranero.android.sdk.log.SDKLogs;
import com.dranero.android.tapwiser.app.ResourceStrings;
import com.dranero.android.tapwiser.beesEcuador.R;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.EnvironmentConfiguration;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding.BeesReBrandingConfigs;
import com.dranero.android.tapwiser.firebase.remoteconfig.model.beesrebranding.BeesReBrandingEndpoints;
import com.dranero.android.tapwiser.model.Item;
import com.dranero.android.tapwiser.model.Packaging;
import com.dranero.android.tapwiser.util.StringUtils2;

import app.remoteconfig.features.FeatureConfigurationHelper;

import java.util.HashMap;
import java.util.Locale;

public class PackageHelper {

    /**
     * Built once when the class loads, so localized keys reflect the resources and default locale
     * at that moment; a localized string equal to an earlier key overwrites that entry.
     */
    private static HashMap<String, String> containerImages = new HashMap<String, String>() {
        {
            put("can", "can.png");
            put("carton", "carton.png");
            put("doublestack cans", "can.png");
            put("box of bottles", "bottle.png");
            put(ResourceStrings.getString(R.string.global_bottle).toLowerCase(), "bottle.png");
            put("aluminum bottle", "aluminum_bottle.png");
            put("plastic bottle", "plastic_bottle.png");
            put("botella", "bottle.png");
            put("bote", "can.png");
            put("tubo co2", "co2tank.png");
            // Fraction keys serve keg lookups, which use the first word of the packaging name, so
            // a name starting with "1/4 " maps to quarter_barrel.png.
            put("1/2", "half_barrel.png");
            put("1/4", "quarter_barrel.png");
            put("1/6", "sixth_barrel.png");
            put(ResourceStrings.getString(R.string.global_can).toLowerCase(), "can.png");
            put(ResourceStrings.getString(R.string.global_keg).toLowerCase(), "barril.png");
            put(ResourceStrings.getString(R.string.global_box).toLowerCase(), "box.png");
            put(ResourceStrings.getString(R.string.global_drum).toLowerCase(), "waterjug.png");
            put(ResourceStrings.getString(R.string.global_fountainRefill).toLowerCase(), "vend.png");
            put(ResourceStrings.getString(R.string.global_emptyCase).toLowerCase(), "crate.png");
            put(ResourceStrings.getString(R.string.global_halfGallon).toLowerCase(), "tetra.png");
            put("bottle", "bottle.png");
            put("keg", "barril.png");
            put("box", "box.png");
            put("drum", "waterjug.png");
            put("fountainrefill", "vend.png");
            put("emptycase", "crate.png");
            put(ResourceStrings.getString(R.string.global_long_neck).toLowerCase(Locale.getDefault()), "long_neck.png");
            put(ResourceStrings.getString(R.string.global_pet).toLowerCase(Locale.getDefault()), "pet.png");
            put(ResourceStrings.getString(R.string.global_bag_in_box).toLowerCase(Locale.getDefault()), "bag_in_box.png");
            put(ResourceStrings.getString(R.string.global_plasticCup).toLowerCase(Locale.getDefault()), "plastic_cup.png");
            put(ResourceStrings.getString(R.string.global_tetrapak).toLowerCase(Locale.getDefault()), "tetrapak.png");
        }
    };

    /**
     * Given an item verify if the image url is valid.
     */
    public static boolean isValidImageUrl(Item item) {
        // Requires a non-null item whose URL is non-empty and fully matches Android's
        // Patterns.WEB_URL.
        return item != null && StringUtils2.isNotEmpty(item.getImageURL()) && Patterns.WEB_URL.matcher(item.getImageURL()).matches();
    }

    public static String getContainerDisplayName(Packaging pack) {
        // Null packaging or an empty container name gives "N/A"; otherwise "Doublestack Cans"
        // becomes "Cans" and "Box of Bottles" becomes "Bottle", both matched ignoring case, and
        // other names are returned unchanged.
        if (pack == null || !StringUtils2.isNotEmpty(pack.getContainerName())) {
            return "N/A";
        }

        String name = pack.getContainerName();

        if (name.equalsIgnoreCase("Doublestack Cans")) {
            name = "Cans";
        } else if (name.equalsIgnoreCase("Box of Bottles")) {
            name = "Bottle";
        }

        return name;
    }

    public static String getPackageImageUrl(Packaging packaging) {
        String packImage = "noBrandLogo_small.png";

        // A missing package or container name is logged as a wtf and gets the default logo.
        if (packaging == null || packaging.getContainerName() == null) {
            Exception ex = new Exception("The app tried to get the packageImageUrl for a null package");
            SDKLogs.INSTANCE.wtfWithTag("PackageHelper", ex, ex.getMessage());
            return packImage;
        }

        EnvironmentConfiguration<BeesReBrandingEndpoints, BeesReBrandingConfigs> configuration =
                FeatureConfigurationHelper.getBeesReBrandingConfiguration();

        // A true volumetry-icons-disabled flag returns the default logo at once; a missing
        // configuration or flag lets the lookup go on.
        if (configuration != null && configuration.getConfigs() != null &&
                configuration.getConfigs().getVolumetryIconsDisabled() != null
                && configuration.getConfigs().getVolumetryIconsDisabled()
        ) {
            return packImage;
        }

        String kegString = ResourceStrings.getInstance().getString(R.string.global_keg).toLowerCase();
        String key = packaging.getContainerName().toLowerCase();

        // A container name that contains the localized keg word switches the key to the packaging
        // name's first word, kept in its original case; a packaging named "1/6 Keg" gives key
        // "1/6" and sixth_barrel.png.
        if (packaging.getContainerName().toLowerCase().contains(kegString)) {
            key = packaging.getName().split(" ", 2)[0];
        }

        String image = containerImages.get(key);
        // An unknown key or an empty mapped value keeps the default logo; a container "Plastic
        // Bottle" becomes key "plastic bottle" and maps to plastic_bottle.png.
        packImage = !StringUtils2.isEmpty(image) ? image : packImage;
        return packImage;
    }
}
