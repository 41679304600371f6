package call.recording

import java.util.Locale

/** Где прошивки разных производителей хранят записи звонков (пути от корня общего хранилища). */
object RecordingFolders {
    /** The recorder folders each family's own dialer writes to, most recent firmware first. */
    @JvmField
    val vendorPaths: LinkedHashMap<PhoneFamily, List<String>> = linkedMapOf(
        PhoneFamily.XIAOMI to listOf("MIUI/sound_recorder/call_rec"),
        PhoneFamily.SAMSUNG to listOf("Recordings/Call", "Call"),
        PhoneFamily.HUAWEI to listOf("Sounds/CallRecord", "record"),
        PhoneFamily.OPPO to listOf("Music/Recordings/Call Recordings", "Recordings/Call Recordings", "Record/PhoneRecord"),
        PhoneFamily.VIVO to listOf("Recordings/Record/Call", "Record/Call"),
    )

    /** Folders that call recorders of any phone use; searched after the vendor's own. */
    @JvmField
    val sharedFolders: List<String> = listOf("Recordings/Call recordings", "Call recordings", "CallRecordings")

    /** Default dialers that keep their recordings inside the app, where no folder can reach them. */
    @JvmField
    val ignoredPackages: Set<String> = setOf("com.google.android.dialer")

    private val familyNames = linkedMapOf(
        PhoneFamily.XIAOMI to listOf("xiaomi", "redmi", "poco"),
        PhoneFamily.SAMSUNG to listOf("samsung"),
        PhoneFamily.HUAWEI to listOf("huawei", "honor"),
        PhoneFamily.OPPO to listOf("oppo", "realme", "oneplus"),
        PhoneFamily.VIVO to listOf("vivo", "iqoo"),
    )

    private val dialerPrefixes = linkedMapOf(
        PhoneFamily.XIAOMI to listOf("com.miui."),
        PhoneFamily.SAMSUNG to listOf("com.samsung."),
        PhoneFamily.HUAWEI to listOf("com.huawei.", "com.hihonor."),
        PhoneFamily.OPPO to listOf("com.coloros.", "com.oplus.", "com.oneplus."),
        PhoneFamily.VIVO to listOf("com.vivo.", "com.bbk."),
    )

    /** The family by manufacturer or brand; failing both, by the vendor's own default dialer. */
    @JvmStatic
    fun vendorOf(device: DeviceIdentity): PhoneFamily {
        val names = listOf(device.manufacturer, device.brand).map { it.trim().lowercase(Locale.ROOT) }
        familyNames.forEach { (family, known) -> if (names.any { it in known }) return family }
        val dialer = device.dialerPackage ?: return PhoneFamily.OTHER
        return dialerPrefixes.entries.firstOrNull { (_, prefixes) -> prefixes.any { dialer.startsWith(it) } }?.key
            ?: PhoneFamily.OTHER
    }

    /** Whether a folder's own name (the last path part) reads like a call-recordings folder. */
    @JvmStatic
    fun isRecordingFolder(name: String): Boolean {
        val lower = name.lowercase(Locale.ROOT)
        return listOf("call", "rec", "запис", "звонк").any { it in lower }
    }
}
