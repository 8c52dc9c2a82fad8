/*
 * Sends and receives a counted list of OVwSubmapLoadAckInfo entries, writing an int count and then
 * each entry's three ints in array order.
 */
package hp.ov.libovw;

public class OVwSubmapLoadAckList extends OVParameter
{
   public int count;
   public OVwSubmapLoadAckInfo[] submaps;

   int getKind()
   {
     return 54;
   }

   public OVwSubmapLoadAckList()
   {}

   OVwSubmapLoadAckList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      submaps = new OVwSubmapLoadAckInfo[count];

      for (int i = 0; i < count; i++)
         submaps[i] = new OVwSubmapLoadAckInfo(inChan);
   }

   void write(MsgChannel outChan)
   {
      outChan.sendInt(count);
      for (int i = 0; i < count; i++)
         submaps[i].write(outChan);
   }
}
