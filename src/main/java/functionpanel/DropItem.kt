package functionpanel

// One dot under the chat function pages (the page indicator's item).
typealias DropItem = indicator.IndicatorItem
