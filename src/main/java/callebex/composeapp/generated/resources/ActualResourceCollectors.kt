/*
 * Builds one lookup table per resource kind, mapping a resource key to its resource object, and
 * exposes each table as a read-only Map on Res. Each table is filled on first read through a lazy
 * holder. For drawables, strings and fonts, one fresh mutable map is handed to each collector in
 * turn, so a later collector overwrites an earlier entry with the same key. The string-array and
 * plural tables are never filled.
 */
package callebex.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesLazy: Lazy<MutableMap<String, DrawableResource>> = lazy {
      val map = mutableMapOf<String, DrawableResource>()
      _collectCommonMainDrawable0Resources(map)
      map
    }
@OptIn(InternalResourceApi::class)
public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesLazy.value

@OptIn(InternalResourceApi::class)
private val allStringResourcesLazy: Lazy<MutableMap<String, StringResource>> = lazy {
      val map = mutableMapOf<String, StringResource>()
      _collectCommonMainString0Resources(map)
      _collectCommonMainString1Resources(map)
      map
    }
@OptIn(InternalResourceApi::class)
public val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesLazy.value

/**
 * Nothing is added to this map, so every lookup in this table returns null.
 */
private val allStringArrayResourcesLazy: Lazy<MutableMap<String, StringArrayResource>> = lazy {
      val map = mutableMapOf<String, StringArrayResource>()
      map
    }
@OptIn(InternalResourceApi::class)
public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesLazy.value

private val allPluralStringResourcesLazy: Lazy<MutableMap<String, PluralStringResource>> = lazy {
      val map = mutableMapOf<String, PluralStringResource>()
      map
    }
@OptIn(InternalResourceApi::class)
public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesLazy.value

@OptIn(InternalResourceApi::class)
private val allFontResourcesLazy: Lazy<MutableMap<String, FontResource>> = lazy {
      val map = mutableMapOf<String, FontResource>()
      _collectCommonMainFont0Resources(map)
      map
    }
@OptIn(InternalResourceApi::class)
public val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesLazy.value
