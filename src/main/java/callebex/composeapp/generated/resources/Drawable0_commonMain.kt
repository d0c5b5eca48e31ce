/*
 * Declares the logo drawable as a lazily created resource backed by drawable/logo.png under the
 * shared prefix. It is registered under the key "logo" for the all-drawables table.
 */
package callebex.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/callebex.composeapp.generated.resources/"

@OptIn(InternalResourceApi::class)
private val Res.drawable.logoResource: DrawableResource by lazy { DrawableResource("drawable:logo",
    setOf(
      ResourceItem(setOf(), "${MD}drawable/logo.png", -1, -1),
    )
) }

public val Res.drawable.logo: DrawableResource
  get() = this.logoResource

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The map key is the bare name, while the resource's own id carries the drawable: prefix.
  map.put("logo", Res.drawable.logo)
}
