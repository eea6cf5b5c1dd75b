package utils

typealias LanguageRepository = language.LanguageRepository
