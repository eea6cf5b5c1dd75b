package feature

/** Feature settings handed to ExpertViewModel (no flag is read yet). */
class AppFeatureConfig
