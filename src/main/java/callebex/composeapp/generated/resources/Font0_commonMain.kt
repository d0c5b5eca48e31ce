/*
 * Declares the Comfortaa regular font as a lazily created resource for font/comfortaa_regular.ttf
 * under the shared prefix. It is registered for the all-fonts table.
 */
package callebex.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

/**
 * This is the same prefix Res prepends in readBytes and getUri, so item paths and direct reads
 * resolve to one folder.
 */
private const val MD: String = "composeResources/callebex.composeapp.generated.resources/"

@OptIn(InternalResourceApi::class)
private val Res.font.comfortaa_regularResource: FontResource by lazy { FontResource("font:comfortaa_regular",
    setOf(
      ResourceItem(setOf(), "${MD}font/comfortaa_regular.ttf", -1, -1),
    )
) }

public val Res.font.comfortaa_regular: FontResource
  get() = this.comfortaa_regularResource

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("comfortaa_regular", Res.font.comfortaa_regular)
}
