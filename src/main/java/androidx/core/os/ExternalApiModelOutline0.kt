/*
 * Wraps single Android graphics, text and view API calls as static helpers: nullable casts, and
 * constructors that pass every argument straight through. The methods keep no state and need no
 * call order. For each cast, null stays null and a non-null value of another type throws
 * ClassCastException.
 */
package androidx.core.os

import android.graphics.ImageDecoder

/**
 * Every method carries JvmStatic, so Java callers can reach it as a static method on the class
 * instead of through INSTANCE.
 */
object `Profiling$$ExternalSyntheticApiModelOutline0` {
    /**
     * m_5 does nothing and returns Unit.
     */
    @JvmStatic
    fun m_5() = Unit
    @JvmStatic
    fun m(obj: Any?): ImageDecoder.OnHeaderDecodedListener? =
        obj as ImageDecoder.OnHeaderDecodedListener?
    @JvmStatic
    fun m(): android.graphics.text.LineBreakConfig.Builder =
        android.graphics.text.LineBreakConfig.Builder()
    /**
     * Type arguments are erased at runtime, so this cast checks only for OutcomeReceiver itself,
     * not its two parameter types.
     */
    @JvmStatic
    fun m_2(obj: Any?): android.os.OutcomeReceiver<*, *>? =
        obj as android.os.OutcomeReceiver<*, *>?
    @JvmStatic
    fun m(
        text: kotlin.CharSequence,
        paint: android.text.TextPaint,
        outerWidth: Int,
        alignment: android.text.Layout.Alignment,
        spacingMult: Float,
        spacingAdd: Float,
        metrics: android.text.BoringLayout.Metrics,
        includePad: Boolean,
        ellipsize: android.text.TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        useFallbackLineSpacing: Boolean,
    ): android.text.BoringLayout = android.text.BoringLayout(
        text,
        paint,
        outerWidth,
        alignment,
        spacingMult,
        spacingAdd,
        metrics,
        includePad,
        ellipsize,
        ellipsizedWidth,
        useFallbackLineSpacing,
    )
    /**
     * A GraphemeClusterSegmentFinder built here is also a SegmentFinder, so the m_3 cast below
     * accepts it.
     */
    @JvmStatic
    fun m(
        text: kotlin.CharSequence,
        paint: android.text.TextPaint,
    ): android.text.GraphemeClusterSegmentFinder = android.text.GraphemeClusterSegmentFinder(
        text,
        paint,
    )
    /**
     * The ScrollCaptureCallback that m_4 yields is the type the last constructor takes as its
     * callback.
     */
    @JvmStatic
    fun m_3(obj: Any?): android.text.SegmentFinder? =
        obj as android.text.SegmentFinder?
    @JvmStatic
    fun m_4(obj: Any?): android.view.ScrollCaptureCallback? =
        obj as android.view.ScrollCaptureCallback?
    @JvmStatic
    fun m(
        view: android.view.View,
        localVisibleRect: android.graphics.Rect,
        positionInWindow: android.graphics.Point,
        callback: android.view.ScrollCaptureCallback,
    ): android.view.ScrollCaptureTarget = android.view.ScrollCaptureTarget(
        view,
        localVisibleRect,
        positionInWindow,
        callback,
    )
}
