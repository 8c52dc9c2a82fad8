/*
 * Carries a counted array of OVwSymbolInfo records over a MsgChannel, with the count sent first
 * and each record then writing or reading itself.
 */
package hp.ov.libovw;

public class OVwSymbolList extends OVParameter
{
   public int count;

   public OVwSymbolInfo[] symbols;

   int getKind()
   {
     return 24;
   }

   public OVwSymbolList()
   {}

   OVwSymbolList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      symbols = new OVwSymbolInfo[count];

      for (int i = 0; i < count; i++)
         symbols[i] = new OVwSymbolInfo(inChan);
   }

   void write(MsgChannel outChan)
   {
      outChan.sendInt(count);
      for (int i = 0; i < count; i++)
         symbols[i].write(outChan);
   }
}
