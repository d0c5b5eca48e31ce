package com.zalleno.callebex.ui.locale

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalResources
import java.util.Locale

/**
 * 基于 Compose [CompositionLocal] 的应用语言设置。
 * 用于在 Composable 树中获取当前应用的语言设置。
 *
 * 使用示例：
 * ```
 * val locale = LocalAppLocale.current
 * Text(text = locale, ...)
 * ```
 *
 * [CompositionLocalProvider] 配合 [provides] 函数在根 Composable 中注入语言设置：
 * ```
 * CompositionLocalProvider(
 *     LocalAppLocale.provides("en") // 强制英文；传 null 跟随系统
 * ) { ... }
 * ```
 */
object LocalAppLocale {
    /**
     * Captured once per process, before any override, so passing null can restore the original
     * system locale.
     */
    private var defaultLocale: Locale? = null

    /**
     * 获取当前生效的语言代码（如 "zh_CN" 或 "en"）。
     */
    val current: String
        @Composable
        get() = Locale.getDefault().toString()

    /**
     * 根据语言代码构建一个 LocalConfiguration 的 [ProvidedValue]，强制使用指定语言。
     * 传 null 则使用系统语言。
     */
    @Composable
    infix fun provides(value: String?): ProvidedValue<*> {
        val config = Configuration(LocalConfiguration.current)

        // 记住系统默认 locale
        if (defaultLocale == null) {
            // This must run before setDefault below, or a forced language would be remembered as
            // the default.
            defaultLocale = Locale.getDefault()
        }

        val targetLocale = if (value == null) defaultLocale!! else Locale(value)
        // This changes the process-wide default, so current reports this same locale.
        Locale.setDefault(targetLocale)
        config.setLocale(targetLocale)

        val resources = LocalResources.current
        resources.updateConfiguration(config, resources.displayMetrics)

        return LocalConfiguration.provides(config)
    }
}
