/*
 * Sends requests to the native core through NativeCallBridge.jgFn. Each call uses one PacketBuffer
 * that carries the arguments in and the result back out. Each method creates its own buffer,
 * writes any arguments in a fixed order, makes one call, reads the result from that same buffer
 * and then frees it. The interface list is flattened field by field, and the native side must read
 * it in exactly this order.
 */
package api;

import app.nativebridge.NativeCallBridge;
import gaoc.PacketBuffer;

/** Calls 62 to 64 of the native core: the device's network interfaces, debug mode, version. */
public final class AppConfig {

	// 一个网络接口的信息
	public static final class NetInterface {
		public int Index;
		public String Name;
		public byte[] FirstIpv4;
		public byte[][] IPList;
		public boolean IsPointToPoint;
		public boolean IsUp;
		public boolean IsLoopback;
	}

	// 设置安卓的网络接口信息
	public static final void SetAndroidNetworkInfo(NetInterface[] list) {
		PacketBuffer _buf = new PacketBuffer();
		// A null list is sent as a count of 0, the same as an empty one. For example, one
		// interface with two addresses writes 1, its index, name and first address, then 2 and
		// both addresses, then the three flags.
		if (list != null) {
			_buf.writeInt(list.length);
			for (NetInterface ni : list) {
				_buf.writeInt(ni.Index);
				_buf.writeString(ni.Name);
				_buf.writeByteSlice(ni.FirstIpv4);
				// A null address list is written as a count of 0, so the reader never expects
				// addresses that were not sent.
				if (ni.IPList != null) {
					_buf.writeInt(ni.IPList.length);
					for (byte[] ip : ni.IPList) {
						_buf.writeByteSlice(ip);
					}
				} else { _buf.writeInt(0); }
				_buf.writeBool(ni.IsPointToPoint);
				_buf.writeBool(ni.IsUp);
				_buf.writeBool(ni.IsLoopback);
			}
		} else { _buf.writeInt(0); }
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_SetAndroidNetworkInfo, _buf);
		_buf.free();
	}

	// 是否是调试模式
	public static final boolean IsDebugMode() {
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_IsDebugMode, _buf);
		// The result is read from the buffer that was passed in, so it has to be read before
		// free().
		boolean _ret = _buf.readBool();
		_buf.free();
		return _ret;
	}

	// 获取版本号
	public static final String GetVersionString() {
		PacketBuffer _buf = new PacketBuffer();
		NativeCallBridge.jgFn(NativeCallBridge.jg_cpo_2cpoClient_2cpoMobile_2androidUIFramework_GetVersionString, _buf);
		String _ret = _buf.readString();
		_buf.free();
		return _ret;
	}
}
