package util

typealias ImageLoader = utils.ImageLoader
