/*
 * Provides the entry point for packaged resource files by joining a relative path to a fixed
 * composeResources prefix. The empty nested objects act as receivers for per-kind extension
 * properties such as Res.drawable.logo.
 */
package callebex.composeapp.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  @OptIn(InternalResourceApi::class)
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/callebex.composeapp.generated.resources/$path")

  @OptIn(InternalResourceApi::class)
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/callebex.composeapp.generated.resources/$path")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
