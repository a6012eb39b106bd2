package com.dranero.android.tapwiser.model;

import io.realm.RealmObject;

/**
 * An item's packaging: container, size and how many units a package holds.
 */
public class Packaging extends RealmObject {

    private String name;
    private String containerName;
    private String volumetry;
    private float itemSize;
    private String unitOfMeasurement;
    private int unitCount;
    private int itemCount;
    private boolean returnable;
    private int caseEquivalency;
    private String packageID;
    private String imageURL;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContainerName() {
        return containerName;
    }

    public void setContainerName(String containerName) {
        this.containerName = containerName;
    }

    public String getVolumetry() {
        return volumetry;
    }

    public void setVolumetry(String volumetry) {
        this.volumetry = volumetry;
    }

    public float getItemSize() {
        return itemSize;
    }

    public void setItemSize(float itemSize) {
        this.itemSize = itemSize;
    }

    public String getUnitOfMeasurement() {
        return unitOfMeasurement;
    }

    public void setUnitOfMeasurement(String unitOfMeasurement) {
        this.unitOfMeasurement = unitOfMeasurement;
    }

    public int getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(int unitCount) {
        this.unitCount = unitCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public boolean isReturnable() {
        return returnable;
    }

    public void setReturnable(boolean returnable) {
        this.returnable = returnable;
    }

    /**
     * "units x size container", e.g. "12x 355ml Can"; the given volumetry replaces the stored one.
     */
    public String getShortDescription(String volumetry) {
        String size = volumetry != null ? volumetry : this.volumetry;
        StringBuilder text = new StringBuilder();
        if (unitCount > 0) {
            text.append(unitCount).append("x ");
        }
        if (size != null && !size.isEmpty()) {
            text.append(size).append(' ');
        }
        if (containerName != null) {
            text.append(containerName);
        }
        return text.toString().trim();
    }

    /**
     * A keg's volume: its item size, or else the number that its volumetry starts with ("50L").
     */
    public float determineKegTrueVolume() {
        if (itemSize > 0 || volumetry == null) {
            return itemSize;
        }
        java.util.regex.Matcher number = java.util.regex.Pattern.compile("\\d+([.,]\\d+)?").matcher(volumetry);
        return number.find() ? Float.parseFloat(number.group().replace(',', '.')) : itemSize;
    }

    public void setCaseEquivalency(int caseEquivalency) {
        this.caseEquivalency = caseEquivalency;
    }

    /** How many cases one package counts for in an order's size. */
    public float getAdjustedCaseEquivalency() {
        return caseEquivalency;
    }

    public void setPackageID(String packageID) {
        this.packageID = packageID;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    /** The container's name under the name the product mappers set it by. */
    public void setContainer(String container) {
        this.containerName = container;
    }
}
