/*
 * Moves a list of integer symbol ids over a MsgChannel as an int count followed by that many ints,
 * in array order.
 */
package hp.ov.libovw;

public class OVwSymbolIdList extends OVParameter
{
   public int count;

   public int[] symbol_ids;

   public OVwSymbolIdList()
   {}

   int getKind()
   {
     return 22;
   }

   OVwSymbolIdList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      symbol_ids = new int[count];

      for (int i = 0; i < count; i++)
         symbol_ids[i] = inChan.receiveInt();
   }

   void write(MsgChannel outChan)
   {
      outChan.sendInt(count);
      for (int i = 0; i < count; i++)
         outChan.sendInt(symbol_ids[i]);
   }
}
