package app.cylatix.duome.chatroom.entity

// Payloads of the service interfaces. Nothing in the app reads their fields yet, so they hold none;
// WithdrawalListEntity holds what a row of the withdrawal history shows.

class WithdrawalListEntity {
    var amount: String? = null
    var time: String? = null
}

class CoinSellerListEntity
class TransferResponseResponseEntity
class FamilyApplyEntity
class FamilyConfig
class FamilyListEntity
class ChatroomScoreTopThreeListEntity
class ChatRoomBgEntity
class ChatRoomEntity
class ChatRoomGiftEntity
class ChatRoomGiftWallEntity
class ChatRoomRankListEntity
class ChatRoomUserContainerEntity
class CreateRoomParams
class FileUploadEntity
class GiveGiftParams
class GiveGiftResponse
class PkConfigEntity
class PkEntity
class RoomInfoEntity
class StartPkParams
class ChatroomImageTokenResponse
class ChatroomVerificationStatusResponse
class ExchangeListEntity
class ExchangePriceEntity
class FlowDetailsEntity
class SoundWaveConfigEntity
class WalletEntity
class WithdrawPriceEntity
