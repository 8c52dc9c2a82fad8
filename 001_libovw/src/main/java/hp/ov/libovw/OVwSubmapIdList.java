package hp.ov.libovw;

public class OVwSubmapIdList extends OVParameter
{
   public int count;

   public int[] submap_ids;

    int getKind()
    {
        return 55;
    }


    void write(MsgChannel outChan)
    {
        outChan.sendInt(count);
        for (int i = 0; i < count; i++)
          outChan.sendInt(submap_ids[i]);
    }
}
