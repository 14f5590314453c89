/*
 * Builds the reader's ApiDeviceInfo on each read. It fills a DeviceInfo proto from repository
 * values and the local IP, passes it through the platform decorator, and then wraps the result
 * with the mainland device type.
 */
package com.stripe.core.device

import com.stripe.jvmcore.device.DeviceInfoRepository
import com.stripe.proto.model.common.DeviceInfo

class DefaultApiDeviceInfoProvider(
    private val deviceInfoRepository: DeviceInfoRepository,
    private val platformDeviceInfoDecorator: PlatformDeviceInfoDecorator,
    private val localIpAddressProvider: LocalIpAddressProvider,
) : ApiDeviceInfoProvider {
    /**
     * This is a getter, not a cached value, so each access queries the repository and the IP
     * provider again.
     */
    override val deviceInfo: ApiDeviceInfo
        get() =
            DeviceInfo(
                device_class = DeviceInfo.DeviceClass.READER,
                serial_number = deviceInfoRepository.serialNumber,
                hardware_model = deviceInfoRepository.hardwareModel,
                local_ip = localIpAddressProvider.localIpAddress,
                hardware_version = deviceInfoRepository.hardwareVersion,
                software_version = deviceInfoRepository.softwareVersion,
            ).let {
                // Decoration runs after every base field is set, so the decorator receives the
                // complete base proto.
                platformDeviceInfoDecorator.decorate(it)
            }.let {
                ApiDeviceInfo(
                    deviceInfo = it,
                    mainlandDeviceType = deviceInfoRepository.mainlandDeviceType,
                )
            }
}
