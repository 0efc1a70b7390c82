package com.cyrovio.live.net

// LiveApi leaves the items of these lists untyped ("callers have to read the items without a DTO"):
// the repository's names for them are those items.
typealias RoomCategoryDto = Any
typealias RoomMemberDto = Any
typealias BaccaratIssueDto = Any
typealias MemberPointBalanceDto = Any
typealias MemberCashbackDto = Any
