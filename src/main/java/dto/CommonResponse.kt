package dto

/**
 * The live API's envelope {code, data, message}: another name of [app.lottery.dto.CommonResp].
 */
typealias CommonResponse<T> = app.lottery.dto.CommonResp<T>
