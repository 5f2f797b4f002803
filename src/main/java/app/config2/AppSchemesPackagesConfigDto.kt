package app.config2

// ============================================================================
// App Schemes/Packages Config
// ============================================================================

data class AppSchemesPackagesConfigDto(
    val currentScheme: String = "",
    val schemesPackages: Map<String, String> = HashMap(),
)
