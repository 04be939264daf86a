/*
 * Exposes newer Android framework calls as JvmStatic functions on one object. Most of them forward
 * their arguments straight to the matching platform method. The two Intent readers differ: they
 * pull a serialized credential exception or a parcelable credential response out of extras,
 * convert it into the app's CredentialError or CredentialResult, and return null when the extra is
 * absent.
 */
package compat

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.credentials.Credential
import android.credentials.GetCredentialException
import android.credentials.GetCredentialResponse
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.VelocityTracker
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView

import credentialcheck.Check

import credentialresponse.CredentialResult

import credentialerror.CredentialError

import credentialerrors.CredentialErrors

object CompatHelper {
    @JvmStatic
    fun createDeviceContext(base: Context, deviceId: Int): Context {
        // Returns a context bound to the given device id; the base context itself is not changed.
        return base.createDeviceContext(deviceId)
    }

    @JvmStatic
    fun getCredentialExceptionFromIntent(intent: Intent): CredentialError? {
        // The typed getSerializableExtra overload yields null when the key is missing or holds a
        // value of another class, which leads to the null return below.
        val exception: GetCredentialException? = intent.getSerializableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_EXCEPTION", GetCredentialException::class.java
        )
        // Only the exception's message and type reach CredentialErrors.create; the exception
        // object itself is not kept.
        if (exception != null) return CredentialErrors.create(exception.message, exception.type)
        return null
    }

    @JvmStatic
    fun getCredentialResponseFromIntent(intent: Intent): CredentialResult? {
        // As with the exception reader, the typed getParcelableExtra gives null for a missing or
        // mistyped extra.
        val response: GetCredentialResponse? = intent.getParcelableExtra(
            "android.service.credentials.extra.GET_CREDENTIAL_RESPONSE", GetCredentialResponse::class.java
        )

        if (response != null) {
            val credential: Credential = response.credential
            // The credential's type string and data are handed to Check.createCredential, and the
            // result is wrapped in a CredentialResult.
            return CredentialResult(Check.createCredential(credential.getType(), credential.getData()))
        }
        return null
    }

    @JvmStatic
    fun getScrollInDirectionAction(): AccessibilityNodeInfo.AccessibilityAction {
        return AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_IN_DIRECTION
    }

    @JvmStatic
    fun getAxisVelocity(velocityTracker: VelocityTracker, axis: Int): Float {
        return velocityTracker.getAxisVelocity(axis)
    }

    @JvmStatic
    fun getBoundsInWindow(node: AccessibilityNodeInfo, outBounds: Rect) {
        // Fills the caller's Rect instead of returning one, so the caller supplies it and may
        // reuse it.
        node.getBoundsInWindow(outBounds)
    }

    @JvmStatic
    fun getContainerTitle(node: AccessibilityNodeInfo): CharSequence? {
        return node.getContainerTitle()
    }

    @JvmStatic
    fun getDeviceId(context: Context): Int {
        return context.getDeviceId()
    }

    @JvmStatic
    fun getDeviceIdCompat(context: Context): Int {
        // Makes the same call as getDeviceId.
        return context.getDeviceId()
    }

    @JvmStatic
    fun getScaledMaximumFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        source: Int,
        axis: Int
    ): Int {
        // The threshold is looked up per device id, input source and motion axis, so it can differ
        // between input devices and axes.
        return viewConfiguration.getScaledMaximumFlingVelocity(deviceId, source, axis)
    }

    @JvmStatic
    fun getScaledMinimumFlingVelocity(
        viewConfiguration: ViewConfiguration,
        deviceId: Int,
        source: Int,
        axis: Int
    ): Int {
        // Looked up the same way as the maximum: by device id, source and axis.
        return viewConfiguration.getScaledMinimumFlingVelocity(deviceId, source, axis)
    }

    @JvmStatic
    fun hasGainmap(bitmap: Bitmap): Boolean {
        return bitmap.hasGainmap()
    }

    @JvmStatic
    fun isAccessibilityDataSensitive(node: AccessibilityNodeInfo): Boolean {
        return node.isAccessibilityDataSensitive()
    }

    @JvmStatic
    fun isRequestFromAccessibilityTool(accessibilityManager: AccessibilityManager): Boolean {
        return accessibilityManager.isRequestFromAccessibilityTool
    }

    @JvmStatic
    fun setEventAccessibilityDataSensitive(event: AccessibilityEvent, sensitive: Boolean) {
        event.setAccessibilityDataSensitive(sensitive)
    }

    @JvmStatic
    fun setNodeAccessibilityDataSensitive(node: AccessibilityNodeInfo, sensitive: Boolean) {
        node.setAccessibilityDataSensitive(sensitive)
    }

    @JvmStatic
    fun setTextLineHeight(view: TextView, unit: Int, lineHeight: Float) {
        // unit is a TypedValue complex unit, and lineHeight is measured in that unit.
        view.setLineHeight(unit, lineHeight)
    }

    @JvmStatic
    fun disableShareIdentity(options: ActivityOptions) {
        // Always passes false, turning off sharing of the launching app's identity with the
        // started activity.
        options.setShareIdentityEnabled(false)
    }
}
