package call.recording

/** Что известно о записях звонков на телефоне: семейство, доступность и папки-кандидаты по порядку. */
data class DeviceRecorders(
    val family: PhoneFamily,
    val availability: Availability,
    val candidatePaths: List<String>,
)
