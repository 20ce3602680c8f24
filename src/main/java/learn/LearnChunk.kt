/*
 * Groups an optional title, a list of unit thumbnails and an optional exam thumbnail; only type
 * has no default.
 */
package learn

import com.elvevo.core.data.model.Thumbnail

data class LearnChunk(
  val title: String? = null,
  val units: List<Thumbnail> = emptyList(),
  val exam: Thumbnail? = null,
  val type: Int,
)
