package call.recording

/** Производитель, бренд и звонилка по умолчанию (null, если её не узнать). */
data class DeviceIdentity(val manufacturer: String, val brand: String, val dialerPackage: String?)
