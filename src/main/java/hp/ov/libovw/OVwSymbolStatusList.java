/*
 * Carries a counted list of symbol statuses over a MsgChannel, each sent as the three ints
 * symbol_id, status and error in that order.
 */
package hp.ov.libovw;

public class OVwSymbolStatusList extends OVParameter
{
   public int count;

   public OVwSymbolStatus[] symbols;

   public OVwSymbolStatusList()
   {}

   int getKind()
   {
     return 26;
   }

   OVwSymbolStatusList(MsgChannel inChan)
   {
      count = inChan.receiveInt();
      symbols = new OVwSymbolStatus[count];

      for (int i = 0; i < count; i++)
      {
         // Each element is built empty and filled here field by field, so the wire order is fixed
         // by this class and not by OVwSymbolStatus.
         symbols[i] = new OVwSymbolStatus();
         symbols[i].symbol_id = inChan.receiveInt();
         symbols[i].status = inChan.receiveInt();
         symbols[i].error = inChan.receiveInt();
      }
   }

   void write(MsgChannel outChan)
   {
      outChan.sendInt(count);
      for (int i = 0; i < count; i++)
      {
         outChan.sendInt(symbols[i].symbol_id);
         outChan.sendInt(symbols[i].status);
         outChan.sendInt(symbols[i].error);
      }
   }
}
