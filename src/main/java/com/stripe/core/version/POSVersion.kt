package com.stripe.core.version

/**
 * A version "major.minor.patch" with an optional pre-release "-name.number" (as in "1.0.0-b.1").
 * A pre-release comes before its plain version; pre-releases compare by name, then number.
 */
data class POSVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val preRelease: SubPatch?,
) : Comparable<POSVersion> {
    data class SubPatch(val name: String, val number: Int)

    override fun compareTo(other: POSVersion): Int =
        compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch }, { it.preRelease == null })
            .takeIf { it != 0 || preRelease == null || other.preRelease == null }
            ?: compareValuesBy(preRelease!!, other.preRelease!!, { it.name }, { it.number })

    companion object {
        private val PATTERN = Regex("""(\d+)\.(\d+)\.(\d+)(?:-([A-Za-z]+)\.?(\d+))?""")

        /**
         * Null when the text is not such a version.
         */
        fun toPOSVersion(version: String): POSVersion? {
            val groups = PATTERN.matchEntire(version.trim())?.groupValues ?: return null
            return POSVersion(
                groups[1].toInt(),
                groups[2].toInt(),
                groups[3].toInt(),
                if (groups[4].isEmpty()) null else SubPatch(groups[4], groups[5].toInt()),
            )
        }
    }
}
