/*
 * The bound must be positive, because java.util.Random.nextInt rejects zero or negative bounds.
 */
package unnamed;

import java.util.Random;

// 把取随机整数的工作交给 getRandom() 返回的 java.util.Random。
public abstract class RandomIntSource extends RandomBase {
   public abstract Random getRandom();

   @Override
   public int nextInt(int bound) {
      return this.getRandom().nextInt(bound);
   }
}
