/*
 * Lists the kinds of spoken-feedback session: none, headphones or speaker.
 */
package com.stripe.core.accessibility

enum class TalkbackSessionType {
    None,
    Headphones,
    Speaker
}
