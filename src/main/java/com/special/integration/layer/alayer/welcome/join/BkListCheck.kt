package com.special.integration.layer.alayer.welcome.join

import android.content.Context
import com.special.synthesize.common.ReadAndWrite

/**
 * The device against the backend's block lists: each check stores its flag "appDDIsSwitch_<name>"
 * ("1" on a match) and "appDDIsSwitch_<name>_name" (what matched), which the presenters read to take
 * the app's fallback.
 */
internal object BkListCheck {

    /**
     * [ip] is the lookup of the device's public address; without it the address checks match nothing.
     * A device id (UUID) on the OAID list counts as a package match.
     */
    fun run(context: Context, packages: List<String>, oaids: List<String>, ips: List<String>, cities: List<String>,
            ipBlocks: List<String>, ip: IpPortraitData?) {
        val installed = context.packageManager.getInstalledPackages(0).map { it.packageName }
        val uuid = ReadAndWrite.read(context, "UUID") ?: ""
        val address = ip?.ip ?: ""
        val city = ip?.city ?: ""
        write(context, "pkg", packages.firstOrNull { it in installed } ?: uuid.takeIf { it.isNotEmpty() && it in oaids })
        write(context, "ip", address.takeIf { it.isNotEmpty() && it in ips })
        write(context, "city", city.takeIf { c -> c.isNotEmpty() && cities.any { it.isNotEmpty() && c.contains(it) } })
        write(context, "IPBlocked", address.takeIf { a -> a.isNotEmpty() && ipBlocks.any { inBlock(a, it) } })
    }

    private fun write(context: Context, name: String, match: String?) {
        ReadAndWrite.write(context, "appDDIsSwitch_$name", if (match == null) "0" else "1")
        ReadAndWrite.write(context, "appDDIsSwitch_${name}_name", match ?: "")
    }

    /** An entry is a range "first-last" of IPv4 addresses or an address prefix ("10.1."). */
    private fun inBlock(address: String, entry: String): Boolean {
        val range = entry.split("-")
        if (range.size != 2) return entry.isNotEmpty() && address.startsWith(entry.trim())
        val value = ipValue(address) ?: return false
        val first = ipValue(range[0].trim()) ?: return false
        val last = ipValue(range[1].trim()) ?: return false
        return value in first..last
    }

    private fun ipValue(address: String): Long? {
        val parts = address.split(".")
        if (parts.size != 4) return null
        return parts.fold(0L) { acc, part -> acc * 256 + (part.toIntOrNull()?.takeIf { it in 0..255 } ?: return null) }
    }
}
