/*
 * Wraps a byte array as a Glide resource whose size is the array length; a null array throws at
 * construction, and recycle frees nothing, so the array stays usable.
 */
package app.data;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public class BytesResource implements Resource<byte[]> {
  private final byte[] bytes;
  
  public BytesResource(  byte[] bytes) {
    this.bytes=Preconditions.checkNotNull(bytes);
  }
  @Override public Class<byte[]> getResourceClass(){
    return byte[].class;
  }
  @Override public int getSize(){
    return bytes.length;
  }
  @Override public byte[] get(){
    return bytes;
  }
  @Override public void recycle(){
  }
}
