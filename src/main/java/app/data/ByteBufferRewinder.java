/*
 * Lets Glide read a ByteBuffer again from its start: the factory wraps each buffer in a rewinder,
 * and rewindAndGet sets the position back to zero and returns that same buffer object.
 */
package app.data;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;
  
  public ByteBufferRewinder(  ByteBuffer buffer) {
    this.buffer=buffer;
  }
  /**
   * Only the position moves, so the limit stays where it was; the cast to Buffer binds the call to
   * Buffer.position, which every Java version has.
   */
  @Override public ByteBuffer rewindAndGet(){
    ((Buffer) buffer).position(0);
    return buffer;
  }
  @Override public void cleanup(){
  }
  public static class Factory implements DataRewinder.Factory<ByteBuffer> {
    @Override public Class<ByteBuffer> getDataClass(){
      return ByteBuffer.class;
    }
    @Override public DataRewinder<ByteBuffer> build(    ByteBuffer data){
      return new ByteBufferRewinder(data);
    }
  }
}
