/*
 * Chooses whether applied settings replace or merge with existing ones.
 */
package com.stripe.core.accessibility

enum class ApplySettingMode {
    Replace,
    Merge,
}
