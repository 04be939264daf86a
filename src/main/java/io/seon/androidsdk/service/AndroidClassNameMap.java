/*
 * Builds a sorted map from Android API level numbers 21 through 36, sixteen entries, each mapped
 * to one Android framework class name. The map is filled once in the constructor and ordered by
 * whichever comparator the caller supplies.
 */
package io.seon.androidsdk.service;

import java.util.Comparator;
import java.util.TreeMap;

public final class AndroidClassNameMap extends TreeMap {
    /**
     * The comparator reaches TreeMap before any put, so it decides key order and key equality. A
     * null comparator gives natural Integer order, and keys it judges equal would overwrite one
     * another.
     */
    public AndroidClassNameMap(final Comparator comparator) {
        super(comparator);
        this.put(21, "android.content.RestrictionsManager");
        this.put(22, "android.view.animation.BaseInterpolator");
        this.put(23, "android.app.VoiceInteractor");
        this.put(24, "android.icu.lang.UCharacterEnums");
        this.put(25, "android.content.pm.ShortcutInfo");
        this.put(26, "android.graphics.fonts.FontVariationAxis");
        this.put(27, "android.webkit.SafeBrowsingResponse");
        this.put(28, "android.hardware.biometrics.BiometricPrompt");
        this.put(29, "android.app.role.RoleManager");
        this.put(30, "android.hardware.biometrics.BiometricManager");
        this.put(31, "android.app.appsearch.AppSearchManager");
        this.put(32, "android.hardware.camera2.params.DeviceStateSensorOrientationMap");
        this.put(33, "android.media.tv.interactive.TvInteractiveAppManager");
        this.put(34, "android.companion.virtual.VirtualDevice");
        this.put(35, "android.crypto.hpke.XdhKeySpec");
        this.put(36, "android.app.jank.AppJankStats");
    }
}
