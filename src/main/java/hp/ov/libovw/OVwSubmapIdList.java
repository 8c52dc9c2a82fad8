/*
 * Moves a list of integer submap ids over a MsgChannel as an int count followed by that many ints,
 * with the channel constructor and write using the same order.
 */
package hp.ov.libovw;

public class OVwSubmapIdList extends OVParameter
{
   public int count;

   public int[] submap_ids;

   public OVwSubmapIdList()
   {}

    int getKind()
    {
        return 55;
    }


   OVwSubmapIdList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      submap_ids = new int[count];

      for (int i = 0; i < count; i++)
         submap_ids[i] = inChan.receiveInt();
   }

    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        for (int i = 0; i < count; i++)
          outChan.sendInt(submap_ids[i]);
    }
}
