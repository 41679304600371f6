/*
 * Defines the app's colours as opaque ARGB values (alpha FF); AppColors and Palette also expose
 * several of them as packed Long values.
 */
package app.ui.theme

import androidx.compose.ui.graphics.Color

val BrandColor = Color(0xFF1E5BD8)
val AccentColor = Color(0xFFE08A00)
val ErrorColor = Color(0xFFC62828)
val SuccessColor = Color(0xFF2E7D32)
val ContentColor = Color(0xFF1B1F24)
val MutedColor = Color(0xFF6B7280)
val OutlineColor = Color(0xFFD5D9E0)
val SurfaceColor = Color(0xFFFFFFFF)
val BackgroundColor = Color(0xFFF4F6F9)
val SelectedBackgroundColor = Color(0xFFE6EEFC)
val AvatarBackground = Color(0xFFDCE6FA)
