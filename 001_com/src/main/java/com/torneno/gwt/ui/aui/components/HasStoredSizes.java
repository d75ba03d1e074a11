package com.torneno.gwt.ui.aui.components;

/**
 *
 * For use in components that write and read widths from temporary storage for use in other windows
 */
public interface HasStoredSizes {
    /**
     * Writes current sizes to temporary storage so another window can read them.
     */
    void storeSizes();
    /**
     * Reads sizes written by storeSizes.
     */
    void restoreSizes();
}
